function out = valvilio(directory, filename, numRV, sortby, dataType)
%VALVILIO Fit distributions to CSV columns; draw numRV values from the best.
if ischar(numRV), numRV = str2double(numRV); end
rows = regexp(fileread(fullfile(directory, filename)), '[^\r\n]+', 'match');
M = NaN(numel(rows) - 1, numel(regexp(rows{1}, ',', 'split')));
for r = 2:numel(rows)
    M(r - 1, :) = str2double(regexp(rows{r}, ',', 'split'));
end
RV = zeros(numRV, size(M, 2));
out = struct('summary', {}, 'data', {});
for c = 1:size(M, 2)
    x = M(~isnan(M(:, c)), c);
    if strcmpi(dataType, 'DISCRETE')
        names = {'Poisson', 'Geometric'};
        params = {mean(x), 1 / (1 + mean(x))};
    else
        names = {'Normal'};
        params = {[mean(x) std(x, 1)]};
        if all(x > 0)
            names = [names, {'Exponential', 'Gamma', 'Lognormal'}];
            params = [params, {expfit(x), gamfit(x), [mean(log(x)) std(log(x), 1)]}];
        end
    end
    best = Inf;
    for d = 1:numel(names)
        p = num2cell(params{d});
        nlogl = -sum(log(pdf(names{d}, x, p{:})));
        switch lower(sortby)
            case 'nlogl', score = nlogl;
            case 'bic', score = 2 * nlogl + numel(p) * log(numel(x));
            case 'aic', score = 2 * nlogl + 2 * numel(p);
            otherwise, error('Unknown sortby: %s', sortby);
        end
        if score < best
            best = score; win = d;
        end
    end
    p = num2cell(params{win});
    RV(:, c) = random(names{win}, p{:}, numRV, 1);
    out(c).summary = sprintf('%s %s', names{win}, mat2str(params{win}, 4));
    out(c).data = RV(:, c)';
end
csvwrite(fullfile(directory, ['RV' filename]), RV);
